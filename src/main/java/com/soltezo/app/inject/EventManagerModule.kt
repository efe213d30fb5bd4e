package com.soltezo.app.inject

class EventManagerModule {

    /**
     * Empty nested class that the event manager factory receives as its module instance.
     */
    class ConcreteEventManager
}
