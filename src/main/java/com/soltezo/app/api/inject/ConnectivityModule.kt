package com.soltezo.app.api.inject

import dagger.Module

@Module
abstract class ConnectivityModule {

    /**
     * Concrete nested module; its provider function takes an instance of this class.
     */
    @Module
    class ConcreteConnectivity
}
