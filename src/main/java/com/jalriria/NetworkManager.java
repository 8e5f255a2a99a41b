/*
 * A public class with no fields, methods or constructors of its own.
 */
package com.jalriria;

public class NetworkManager {
}
