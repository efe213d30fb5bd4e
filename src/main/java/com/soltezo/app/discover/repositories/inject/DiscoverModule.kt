package com.soltezo.app.discover.repositories.inject

import dagger.Module

/** Discover's module in the component; its classes are constructor-injected. */
@Module
class DiscoverModule
