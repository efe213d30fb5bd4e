/*
 * Declares a monitoring contract for the collections profile screen that has no members.
 */
package com.soltezo.app.ui.profile

interface CollectionsProfileMonitoring {

}
