/*
 * One method that fills the dependencies of a TransferringToClaimFragment instance.
 */
package com.soltezo.app.ui.resolve.claimBlocking.transferringToClaim;

public interface TransferringToClaimFragment_GeneratedInjector {
   void injectTransferringToClaimFragment(TransferringToClaimFragment fragment);
}
