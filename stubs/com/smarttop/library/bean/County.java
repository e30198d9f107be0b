// Stands in for the smarttop address selector's County bean (com.smarttop.library is not served here).
package com.smarttop.library.bean;

/**
 * A county or district of the address selector: the id the server knows it by and the name shown.
 */
public class County {
    public int id;
    public String name;
}
