// Stands in for the smarttop address selector's Street bean (com.smarttop.library is not served here).
package com.smarttop.library.bean;

/**
 * A town or street of the address selector: the id the server knows it by and the name shown.
 */
public class Street {
    public int id;
    public String name;
}
