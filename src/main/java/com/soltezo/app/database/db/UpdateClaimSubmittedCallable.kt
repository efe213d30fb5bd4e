package com.soltezo.app.database.db

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * Update the claim-submitted flag for a single order. No-op if the record does not exist.
 *
 * @param hasClaim true if a claim was submitted for this order, false otherwise.
 * @param orderId the order ID.
 */
internal class UpdateClaimSubmittedCallable(
  private val impl: PostPurchaseProtectDao_Impl,
  private val hasClaim: Boolean,
  private val orderId: String,
) : Callable<Unit> {
  public override fun call() {
    val _stmt: SupportSQLiteStatement = impl.__preparedStmtOfUpdateClaimSubmitted.acquire()
    // Uses the same 1 or 0 encoding as the insert and update adapters.
    val _tmp: Int = if (hasClaim) 1 else 0
    _stmt.bindLong(1, _tmp.toLong())
    _stmt.bindString(2, orderId)
    // The finally releases the shared statement even when the update throws, so later calls can
    // acquire it.
    try {
      impl.__db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        impl.__db.setTransactionSuccessful()
      } finally {
        impl.__db.endTransaction()
      }
    } finally {
      impl.__preparedStmtOfUpdateClaimSubmitted.release(_stmt)
    }
  }
}
