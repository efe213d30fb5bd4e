package com.soltezo.app.api.data

import android.content.res.AssetManager
import com.soltezo.app.api.data.scenarios.DefaultTestScenario
import com.soltezo.app.api.data.scenarios.TestScenario
import com.soltezo.app.api.error.ErrorManager
import com.squareup.moshi.Moshi
import kotlin.random.Random

/**
 * The DeveloperDataSource class is an abstract class representing a data source. All DataSources MUST extend this class.
 *
 * It provides a base structure for a data source and includes a unique ID to identify the DataSource.
 * It also includes a list of supportedScenarios that can be used to test the DataSource's functionality.
 *
 * This class has a defaultResponsePath property. This path is used to locate
 * the JSON file containing the default DataSource responses for this data source and should be located within an
 * assets folder; DataSourceName/default. The active test scenario's responsePath selects a specific
 * response file instead. This is read in the format 'DataSourceName/ScenarioName'.
 */
abstract class DeveloperDataSource(
  val errorManager: ErrorManager,
  val assetManager: AssetManager,
  val moshi: Moshi
) {

  /**
   * Used as the asset folder prefix for both the default and the scenario response paths.
   */
  abstract val dataSourceId: String
  /**
   * Paths are computed on every read, so changing this switches responsePath right away.
   */
  var activeScenario: TestScenario = DefaultTestScenario

  val defaultResponsePath: String
    get() = "$dataSourceId/default"

  /**
   * For example, id "orders" with scenario path "empty" gives "orders/empty".
   */
  val responsePath: String
    get() = "$dataSourceId/${activeScenario.responsePath}"

  val responseDelay: Long get() = getResponseDelay()

  companion object {
    /**
     * Returns a random response delay between 200 and 1500 (ms)
     */
    fun getResponseDelay() = Random.nextLong(200, 1500)
  }

  /**
   * Subclasses override this to offer more scenarios. By default only DefaultTestScenario is
   * listed.
   */
  open fun getSupportedScenarios(): List<TestScenario> = listOf(DefaultTestScenario)
}
