/*
 * A singleton function object taking no arguments whose invoke does nothing.
 */
package com.smart.religion.ui.data

object CommitAlarmStatusDetailing :()->Unit{
    override fun invoke() {
    }
}
