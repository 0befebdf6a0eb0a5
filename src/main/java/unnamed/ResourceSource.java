/*
 * Describes a readable resource that has a path and opens as a byte stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface ResourceSource {
	
	String getPath();
	
	InputStream open() throws IOException;
	
}
