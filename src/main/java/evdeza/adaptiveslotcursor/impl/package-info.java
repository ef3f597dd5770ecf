@NullMarked
package evdeza.adaptiveslotcursor.impl;

import org.jspecify.annotations.NullMarked;
