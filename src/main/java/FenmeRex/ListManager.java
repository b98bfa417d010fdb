/*
 * Holds the material names the forge accepts; Main checks a slot's Material name against this list
 * with contains, so entries must spell enum constant names exactly. The field starts with IRON_HOE
 * and IRON_PICKAXE and the constructor adds them again, so both appear twice, which contains does
 * not notice.
 */
package FenmeRex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListManager {
    
    public List<String> ForgerItem = new ArrayList<String>(Arrays.asList("IRON_HOE", "IRON_PICKAXE"));


public ListManager() {
	ForgerItem.add("WOOD_HOE");
	ForgerItem.add("WOOD_PICKAXE");
	ForgerItem.add("WOOD_SWORD");
	ForgerItem.add("WOOD_AXE");
	ForgerItem.add("WOOD_SPADE");
	
	ForgerItem.add("STONE_HOE");
	ForgerItem.add("STONE_PICKAXE");
	ForgerItem.add("STONE_SWORD");
	ForgerItem.add("STONE_AXE");
	ForgerItem.add("STONE_SPADE");
	
	ForgerItem.add("IRON_HOE");
	ForgerItem.add("IRON_PICKAXE");
	ForgerItem.add("IRON_SWORD");
	ForgerItem.add("IRON_AXE");
	ForgerItem.add("IRON_SPADE");

	ForgerItem.add("GOLD_HOE");
	ForgerItem.add("GOLD_PICKAXE");
	ForgerItem.add("GOLD_SWORD");
	ForgerItem.add("GOLD_AXE");
	ForgerItem.add("GOLD_SPADE");
	
	ForgerItem.add("DIAMOND_HOE");
	ForgerItem.add("DIAMOND_PICKAXE");
	ForgerItem.add("DIAMOND_SWORD");
	ForgerItem.add("DIAMOND_AXE");
	ForgerItem.add("DIAMOND_SPADE");
	
	// BOW is the only entry outside the five tiers of hoe, pickaxe, sword, axe and spade.
	ForgerItem.add("BOW");
}
}
