// Stand-in for the Hyphenate chat SDK: client options given to EMClient.init (the in-process store needs none).
package com.hyphenate.chat;

public class EMOptions {
}
