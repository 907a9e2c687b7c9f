// Stand-in for the outside Pin It button's listener (com.pinterest.pinit.c, short name): the
// plain stand-in PinItButton reports nothing, so it has no members.
package com.pinterest.pinit;

public interface c {
}
