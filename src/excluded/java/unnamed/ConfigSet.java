/*
 * Abstract holder of four SizeConfig variants that subclasses must supply.
 */
package unnamed;

public abstract class ConfigSet {

    public abstract SizeConfig getLarge();


    public abstract SizeConfig getDefault();


    public abstract SizeConfig getSmall();


    public abstract SizeConfig getMedium();


}
