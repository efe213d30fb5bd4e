package com.soltezo.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class SearchFragmentNavGraphDirections private constructor() {
  public companion object {
    @JvmStatic
    public fun toSearchFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_searchFragment)
  }
}
