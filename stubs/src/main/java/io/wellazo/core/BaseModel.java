/* Stand-in for the io.wellazo framework, whose jars are not available: only what the flow server calls. */
package io.wellazo.core;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
