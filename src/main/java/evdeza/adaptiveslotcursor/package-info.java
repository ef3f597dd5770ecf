@NullMarked
package evdeza.adaptiveslotcursor;

import org.jspecify.annotations.NullMarked;
