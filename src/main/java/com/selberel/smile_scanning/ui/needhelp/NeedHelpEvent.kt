/*
 * Declares an empty internal class with no fields or members.
 */
package com.selberel.smile_scanning.ui.needhelp

class NeedHelpEvent
