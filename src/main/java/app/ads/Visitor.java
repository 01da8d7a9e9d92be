/*
 * Declares one method that receives another Visitor as its argument.
 */
package app.ads;

public interface Visitor {

    void accept(Visitor visitor);

}
