/*
 * Names two crop modes as enum constants: CENTER_CROP and FIT_CENTER.
 */
package com.soltezo.app.ui.orderHistory

enum class CropType {
  CENTER_CROP,
  FIT_CENTER
}
