/**
 * Types in this package are non-null unless marked nullable.
 */
@NullMarked
package evdeza.adaptiveslotcursor.mixin;

import org.jspecify.annotations.NullMarked;
