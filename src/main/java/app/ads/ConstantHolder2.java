package app.ads;

/**
 * Holds the constant VALUE, computed once at class initialization by a static method that returns
 * 0.
 */
public interface ConstantHolder2 
{
	
	static int initialValue() 
	{
	    return 0;
	}
	
	public static final int VALUE = initialValue();
}
