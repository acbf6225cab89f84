/**
 * Empty table for the hu locale; lookups fall back to the parent bundle.
 */
public class SMARTResources_hu extends SMARTResources {

    public Object[][] getContents(){
	return contents;
    }

    static final Object[][] contents = {


    };
}
