/*
 * Declares an empty RouteURL class whose companion object has no members.
 */
package com.soltezo.app.api

class RouteURL{
    companion object
}
