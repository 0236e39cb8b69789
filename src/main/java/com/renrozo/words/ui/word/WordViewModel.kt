/*
 * Declares an empty view model class with no state or behavior.
 */
package com.renrozo.words.ui.word

class WordViewModel
