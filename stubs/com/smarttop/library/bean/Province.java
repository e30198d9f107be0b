// Stands in for the smarttop address selector's Province bean (com.smarttop.library is not served here).
package com.smarttop.library.bean;

/**
 * A province of the address selector: the id the server knows it by and the name shown.
 */
public class Province {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
