package com.soltezo.app.notifications.repositories.inject

import dagger.Module

/** The notifications API's module in the component. */
@Module
class NotificationsApiModule
