/*
 * Runnable that calls showToast with the stored ToastInfo when run.
 */
package com.soltezo.app.ui.toast

class ShowToastRunnable(
    private val toast: RouteErrorToast,
    private val info: ToastInfo
) : Runnable {
    override fun run() {
        toast.showToast(info)
    }
}
