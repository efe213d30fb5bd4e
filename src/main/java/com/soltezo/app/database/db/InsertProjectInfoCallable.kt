/*
 * Writes one project row inside its own transaction, so the project DAO can run it through
 * CoroutinesRoom.
 */
package com.soltezo.app.database.db

import com.soltezo.app.database.model.ProjectInfoWrapper

import java.util.concurrent.Callable

public class InsertProjectInfoCallable(
  public val cont: ProjectInfoDao_Impl,
  public val project: ProjectInfoWrapper,
) : Callable<Unit> {
  public override fun call() {
    cont.__db.beginTransaction()
    try {
      cont.__insertionAdapterOfProjectInfoWrapper.insert(project)
      // Without this mark, endTransaction rolls the insert back.
      cont.__db.setTransactionSuccessful()
    } finally {
      cont.__db.endTransaction()
    }
  }
}
