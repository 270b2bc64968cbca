// Stand-in: the VPN SDK's entry point under its obfuscated name (see UnifiedSDK).
package com.anchorfree.sdk;

public class f0_2 extends UnifiedSDK {
}
