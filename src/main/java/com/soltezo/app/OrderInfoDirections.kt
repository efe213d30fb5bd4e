/*
 * Holds no actions; its private constructor and empty companion expose nothing.
 */
package com.soltezo.app

public class OrderInfoDirections private constructor() {
  public companion object
}
