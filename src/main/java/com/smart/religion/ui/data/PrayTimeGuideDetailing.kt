/*
 * A singleton function object with no parameters whose invoke body is empty.
 */
package com.smart.religion.ui.data

object PrayTimeGuideDetailing :()->Unit{
    override fun invoke() {
    }
}
