// Stands in for Seam's @Create, which no registry here serves.
package org.jboss.seam.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Create {
}
