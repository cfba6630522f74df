// Stand-in for the Hyphenate chat SDK: groups (the stand-in store holds one-to-one chats only).
package com.hyphenate.chat;

public class EMGroupManager {

    EMGroupManager() {
    }

    /** There are no groups to load. */
    public void loadAllGroups() {
    }
}
