/*
 * Declares loadSquid, a public method whose body is empty.
 */
package com.telsatia.squidgamefnf;

public class LoadSquidGame {

    public void loadSquid()
    {
    }

}
