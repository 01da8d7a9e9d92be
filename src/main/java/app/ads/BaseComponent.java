/*
 * Empty abstract base class with no fields or methods, used only as a type.
 */
package app.ads;

abstract public  class BaseComponent {
}
