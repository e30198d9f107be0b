// Stands in for the smarttop address selector's OnAddressSelectedListener (com.smarttop.library is not served here).
package com.smarttop.library.widget;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

/**
 * Told when a pick is finished. The levels below the last one picked are null.
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
}
