/*
 * Base for one-character instruction parsers.
 */
package com.lanmezo.advancedannotations.domain.parser

internal abstract class InstructionParser<T>(
  val delimiter: Char
) {
  
  private var value: T? = null
  
  /**
   * Returns the text after this instruction; parseComponent gets the string starting at the
   * delimiter and returns how many characters it consumed.
   */
  fun parse(string: String) = string.substring(parseComponent(string))
  
  abstract fun parseComponent(string: String): Int
  
  protected fun getValue() = value
  
  protected fun setValue(value: T) {
    this.value = value
  }
  
  /**
   * Null until a successful parse.
   */
  val parsedValue
    get() = value
}
