// Stand-in for WheelView's OnItemSelectedListener: told which item a wheel stopped at.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
