/*
 * Declares an empty public final class with no members of its own.
 */
package com.tools.androidsystemcleaner;

public final class Placeholder {

}
