/*
 * Declares the mod and the id used as the namespace for every category and recipe id.
 */
package dev.zensavio;

import net.minecraftforge.fml.common.Mod;

@Mod(ZensaVioCompat.MOD_ID)
public class ZensaVioCompat {

    public static final String MOD_ID = "zensavio";

}
