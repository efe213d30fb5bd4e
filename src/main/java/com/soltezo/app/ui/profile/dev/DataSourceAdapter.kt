/*
 * Shows mock data sources in a RecyclerView, with each row bound to a generated layout that has a
 * spinner of scenario options. Lists are submitted whole, and the diff callback decides which rows
 * to keep, move or rebind. Picking a spinner entry hands the chosen option back through the item's
 * own onScenarioSelected callback. The adapter does not change the selection itself.
 */
package com.soltezo.app.ui.profile.dev

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltezo.app.databinding.ViewMockDataSourceItemBinding

class DataSourceAdapter : ListAdapter<MockDataSourceViewModel.MockDataSource, DataSourceAdapter.MockDataSourceViewHolder>(DiffCallback) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MockDataSourceViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = ViewMockDataSourceItemBinding.inflate(inflater, parent, false)
    return MockDataSourceViewHolder(binding)
  }

  override fun onBindViewHolder(holder: MockDataSourceViewHolder, position: Int) {
    val source = getItem(position)
    holder.binding.apply {
      model = source
      with(options) {
        adapter = ArrayAdapter(root.context, android.R.layout.simple_spinner_item, source.getOptions()).apply {
          setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        // Preselects the option that equals the active scenario's id, looked up in the same
        // options list the spinner shows.
        setSelection(source.getOptions().indexOf(source.source.activeScenario.id))
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
          override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The position indexes the list given to the ArrayAdapter, so getOptions must return
            // the options in the same order on every call.
            source.onScenarioSelected(source, source.getOptions()[position])
          }

          override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
      }
      // Applies the model binding now rather than on the next frame, so the row is laid out with
      // its current data.
      executePendingBindings()
    }
  }

  class MockDataSourceViewHolder(val binding: ViewMockDataSourceItemBinding) : RecyclerView.ViewHolder(binding.root)

  object DiffCallback : DiffUtil.ItemCallback<MockDataSourceViewModel.MockDataSource>() {
    /**
     * The same data source id counts as the same row, even when its scenario has changed.
     */
    override fun areItemsTheSame(
      oldItem: MockDataSourceViewModel.MockDataSource,
      newItem: MockDataSourceViewModel.MockDataSource
    ): Boolean = oldItem.source.dataSourceId == newItem.source.dataSourceId

    /**
     * Rebinds only when MockDataSource equality reports a difference.
     */
    override fun areContentsTheSame(
      oldItem: MockDataSourceViewModel.MockDataSource,
      newItem: MockDataSourceViewModel.MockDataSource
    ): Boolean =
      oldItem == newItem

  }
}
