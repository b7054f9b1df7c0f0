/*
 * Marks what a Nucleus reduces: an input from the view or the result of a command.
 */
package com.lanmezo.libraries.archi.nucleus

interface Action
