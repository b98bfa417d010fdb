/*
 * Builds and opens chest-style menus: a job-choice menu, a priced special-blocks menu, and an
 * anvil menu that shows a player's item next to eighteen enchant options. A forge option's lore
 * can carry a recipe. checkList pulls the material names, amounts, enchant name and level out of
 * those lore lines, in the order addEnchant reads them. addEnchant then states the cost, checks
 * and takes the materials from the player's inventory, and enchants the given item. As a Listener,
 * the class also cancels every click in the job menu, found by its color-stripped title, and
 * reopens or closes it.
 */
package FenmeRex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Every open method builds a fresh inventory per call, so nothing about an open menu is kept in
 * this object between clicks.
 */
public class InvManager implements Listener {    

    
    /**
     * A 27-slot inventory built once, when the instance is created; its title differs from the one
     * the click handler matches.
     */
    public Inventory MaireInv = Bukkit.createInventory(null, 27, "§8[Maire] Choix du Métier");
    Main main;
    ListManager listManager;
    
    public InvManager(Main main, ListManager listManager){
        this.main = main;
        this.listManager = listManager;
    }
    
    /**
     * The list needs at least eight entries: material name and amount three times (indices 0 to
     * 5), then the enchantment name and the level. Parsing the Infinity lore with checkList gives
     * REDSTONE, 32, LOG, 32, DIAMOND, 1, ARROW_INFINITE, 1. An unknown material name or a
     * non-numeric amount throws before anything is sent or removed. A shorter list, as checkList
     * gives for the options whose lore has no material names, does nothing.
     */
    public void addEnchant(Player p, List<String> recipe, ItemStack item){
        if(recipe.size() < 8) return;
        ItemStack I1 = new ItemStack(Material.valueOf(recipe.get(0)), Integer.valueOf(recipe.get(1)));
        ItemStack I2 = new ItemStack(Material.valueOf(recipe.get(2)), Integer.valueOf(recipe.get(3)));
        ItemStack I3 = new ItemStack(Material.valueOf(recipe.get(4)), Integer.valueOf(recipe.get(5)));
        // Looks the enchantment up by its Bukkit name (for example ARROW_INFINITE), not by the
        // display text shown in the lore.
        Enchantment ench = Enchantment.getByName(recipe.get(6));
        int lvl = Integer.valueOf(recipe.get(7));
        
        // The cost is sent before the check, so the player sees it whether or not they can pay.
        // For the Infinity recipe it reads "32 redstone, 32 log, 1 diamond, pour ajouté
        // arrow_infinite Niv.1".
        p.sendMessage("§7<Enclume> Voici les matériaux nécessaire : §e" + I1.getAmount() +  
                " " + I1.getType().toString().toLowerCase() + "§7, " + "§e" 
                + I2.getAmount() +  
                " " + I2.getType().toString().toLowerCase() + "§7, " + "§e" 
                + I3.getAmount() +  
                " " + I3.getType().toString().toLowerCase() + "§7, " + "§7pour ajouté " + "§e" + recipe.get(6).toLowerCase() +"§7 Niv." +"§e" + lvl
        );
        
        // contains(Material, int) adds up every stack of that material, so two stacks of 16
        // redstone meet a need of 32. All three materials are checked before anything is removed,
        // so a player missing one material loses none of the others.
        if(p.getInventory().contains(Material.valueOf(recipe.get(0)), Integer.valueOf(recipe.get(1)))
        && p.getInventory().contains(Material.valueOf(recipe.get(2)), Integer.valueOf(recipe.get(3)))
        && p.getInventory().contains(Material.valueOf(recipe.get(4)), Integer.valueOf(recipe.get(5))))
        {
            p.sendMessage("§a<Enclume> Element ajouté !");
            // removeItem takes the amount from as many stacks as needed, so 32 redstone spread
            // over two stacks is fully taken.
            p.getInventory().removeItem(I1);
            p.getInventory().removeItem(I2);
            p.getInventory().removeItem(I3);
            // getItemMeta hands back a copy, so the enchant only reaches the item through the
            // setItemMeta call that follows. The change is made to the ItemStack object the caller
            // passed in.
            ItemMeta IM = item.getItemMeta();
            // The true flag lets the level go past the vanilla maximum, so any integer from the
            // recipe is applied as given.
            IM.addEnchant(ench, lvl, true);
            item.setItemMeta(IM);
        } else {
            // Nothing is removed or changed on this path; only the refusal message is sent.
            p.sendMessage("§c<Enclume> Vous n'avez pas les materiaux pour forger cet Item.");
            return;
        }

        
    }

    // Collects the comma-separated parts without "-" from lore lines 1 to 4
    public List<String> checkList(Player p, ItemStack button){
        ItemMeta currentMeta = button.getItemMeta();
        // The lore's first line is taken to be a header ("Nécessite :") and is skipped by the
        // subList below, so the lore needs at least one line.
        List<String> currentLore = currentMeta.getLore();
        
        // Counts the lore lines read so far, starting at 1 for the first line after the header.
        int turn = 1;
        List<String> listFinish = new ArrayList<>();
        for(String line : currentLore.subList(1, currentLore.size())){

            
            // Each line is split at ", ". The display part holds a "-" (as in "§7  -32 Redstones")
            // and is dropped, while the Material name and amount after it are kept. "§7  -1
            // Diamant, DIAMOND, 1" gives DIAMOND and 1.
            for(String piece : line.split(", ")){
                if(!piece.contains("-")){
                    listFinish.add(piece);
                }
            }
            
            // Reading stops after the fourth line past the header. The Infinity lore has exactly
            // five lines, so it ends here with eight entries.
            if(turn >= 4){
                // The parsed list is echoed to the player as raw text, only when the fourth line
                // was reached.
                p.sendMessage(listFinish.toString());
                return listFinish;
            }
            turn++;
        }
        // Lore with fewer than four lines after the header ends here, with no message. The Fire
        // option, whose every line contains "-", gives an empty list.
        return listFinish;
    }
    
    public void openGUIMaire(Player p){
        // The click handler finds this menu by this title with colors stripped, ignoring case, so
        // the two strings must stay in step.
        Inventory inv = Bukkit.createInventory(null, 36, ChatColor.DARK_GRAY + "[Maire] - Choix du métier");

        // Each job button is a plain item with a name and a lore. Its lore is display text only,
        // and the click handler reads neither the name nor the lore.
        ItemStack Bucheron = new ItemStack(Material.STONE_AXE);
        ItemMeta BucheronMeta = Bucheron.getItemMeta();
        BucheronMeta.setDisplayName("§eBûcheron");
        BucheronMeta.setLore(Arrays.asList("§7Rôle : §aCouper puis replanter des arbres", "§7Effet : §bx2 Bois"," ", "§e➤ Clique pour Devenir ", "§dPOUR TOUS"));
        Bucheron.setItemMeta(BucheronMeta);
        
        ItemStack Fermier = new ItemStack(Material.STONE_HOE);
        ItemMeta FermierMeta = Fermier.getItemMeta();
        FermierMeta.setDisplayName("§eFermier");
        FermierMeta.setLore(Arrays.asList("§7Rôle : §aCultiver de la nourriture", "§7Effet : §bx2 Récolte"," ", "§e➤ Clique pour Devenir ", "§dPOUR TOUS"));
        Fermier.setItemMeta(FermierMeta);
        
        ItemStack Mineur = new ItemStack(Material.STONE_PICKAXE);
        ItemMeta MineurMeta = Mineur.getItemMeta();
        MineurMeta.setDisplayName("§eMineur");
        MineurMeta.setLore(Arrays.asList("§7Rôle : §aRécupérer les minerais", "§7Effet : §bx2 Minerais"," ", "§e➤ Clique pour Devenir ", "§dPOUR TOUS"));
        Mineur.setItemMeta(MineurMeta);
        
        ItemStack Forgeron = new ItemStack(Material.IRON_CHESTPLATE);
        ItemMeta ForgeronMeta = Forgeron.getItemMeta();
        ForgeronMeta.setDisplayName("§eForgeron");
        ForgeronMeta.setLore(Arrays.asList("§7Rôle : §aForger des Armes/Armures spécials", "§7Effet : §bAccès au Menu de Forgeron"," ", "§e➤ Clique pour Devenir ", "§dPOUR TOUS"));
        Forgeron.setItemMeta(ForgeronMeta);
        
        ItemStack Cuisinier = new ItemStack(Material.COOKIE);
        ItemMeta CuisinierMeta = Cuisinier.getItemMeta();
        CuisinierMeta.setDisplayName("§eCuisinier");
        CuisinierMeta.setLore(Arrays.asList("§7Rôle : §aCuisiner des Plats spéciaux", "§7Effet : §bAccès au Menu de Cuisinier"," ", "§e➤ Clique pour Devenir ", "§dPOUR TOUS"));
        Cuisinier.setItemMeta(CuisinierMeta);

        
        // Slots 10 to 14 sit on the second row of the 36-slot grid, one job per column, from the
        // second column on.
        inv.setItem(10, Bucheron);
        inv.setItem(11, Fermier);
        inv.setItem(12, Mineur);
        inv.setItem(13, Forgeron);
        inv.setItem(14, Cuisinier);
        
        p.openInventory(inv);
    }
    
    public void openGUIBlocks(Player p){
        // This title is not color-coded and is not the one the shown click handler matches.
        Inventory inv = Bukkit.createInventory(null, 36, "[Blocks Spéciaux] Bart");
        
        ItemStack Obsidian = new ItemStack(Material.OBSIDIAN);
        ItemMeta ObsidianMeta = Obsidian.getItemMeta();
        ObsidianMeta.setDisplayName("§6Obsidienne");
        // The price line is display text; no code here reads it back or charges it.
        ObsidianMeta.setLore(Arrays.asList("§7Prix : §a1❒§8 ← §e4✪"));
        Obsidian.setItemMeta(ObsidianMeta);
        
        ItemStack Sponge = new ItemStack(Material.SPONGE);
        ItemMeta SpongeMeta = Sponge.getItemMeta();
        SpongeMeta.setDisplayName("§6Eponge");
        SpongeMeta.setLore(Arrays.asList("§7Prix : §a3❒§8 ← §e1✪"));
        Sponge.setItemMeta(SpongeMeta);
        
        ItemStack Ice = new ItemStack(Material.ICE);
        ItemMeta IceMeta = Ice.getItemMeta();
        IceMeta.setDisplayName("§6Glace");
        IceMeta.setLore(Arrays.asList("§7Prix : §a1❒§8 ← §e1✪"));
        Ice.setItemMeta(IceMeta);
        
        ItemStack IcePlus = new ItemStack(Material.PACKED_ICE);
        ItemMeta IcePlusMeta = IcePlus.getItemMeta();
        IcePlusMeta.setDisplayName("§6Glace Compactée");
        IcePlusMeta.setLore(Arrays.asList("§7Prix : §a1❒§8 ← §e2✪"));
        IcePlus.setItemMeta(IcePlusMeta);
        
        ItemStack Prismarin = new ItemStack(Material.PRISMARINE);
        ItemMeta PrismarinMeta = Prismarin.getItemMeta();
        PrismarinMeta.setDisplayName("§6Prismarin");
        PrismarinMeta.setLore(Arrays.asList("§7Prix : §a1❒§8 ← §e1✪"));
        Prismarin.setItemMeta(PrismarinMeta);
        
        // The third constructor argument is a data value that picks a block variant of the same
        // Material. The display name labels which one is meant.
        ItemStack Prismarin1 = new ItemStack(Material.PRISMARINE, 1, (short)1);
        ItemMeta Prismarin1Meta = Prismarin1.getItemMeta();
        Prismarin1Meta.setDisplayName("§6Prismarin Taillé");
        Prismarin1Meta.setLore(Arrays.asList("§7Prix : §a1❒§8 ← §e2✪"));
        Prismarin1.setItemMeta(Prismarin1Meta);
        
        ItemStack Prismarin2 = new ItemStack(Material.PRISMARINE, 1, (short)2);
        ItemMeta Prismarin2Meta = Prismarin2.getItemMeta();
        Prismarin2Meta.setDisplayName("§6Prismarin Sombre");
        Prismarin2Meta.setLore(Arrays.asList("§7Prix : §a1❒§8 ← §e3✪"));
        Prismarin2.setItemMeta(Prismarin2Meta);
        
        ItemStack Lantern = new ItemStack(Material.SEA_LANTERN);
        ItemMeta LanternMeta = Lantern.getItemMeta();
        LanternMeta.setDisplayName("§6Lanterne des Mers");
        LanternMeta.setLore(Arrays.asList("§7Prix : §a1❒§8 ← §e4✪"));
        Lantern.setItemMeta(LanternMeta);
        
        ItemStack Clay = new ItemStack(Material.HARD_CLAY);
        ItemMeta ClayMeta = Clay.getItemMeta();
        ClayMeta.setDisplayName("§6Clay Simple");
        ClayMeta.setLore(Arrays.asList("§7Prix : §a4❒§8 ← §e1✪"));
        Clay.setItemMeta(ClayMeta);
        
        ItemStack Sable = new ItemStack(Material.SAND, 1, (short)1);
        ItemMeta SableMeta = Sable.getItemMeta();
        SableMeta.setDisplayName("§6Sable Orange");
        SableMeta.setLore(Arrays.asList("§7Prix : §a4❒§8 ← §e1✪"));
        Sable.setItemMeta(SableMeta);
        
        ItemStack Stone1 = new ItemStack(Material.SMOOTH_BRICK, 1, (short)2);
        ItemMeta Stone1Meta = Stone1.getItemMeta();
        Stone1Meta.setDisplayName("§6Pierre Craquelée");
        Stone1Meta.setLore(Arrays.asList("§7Prix : §a2❒§8 ← §e1✪"));
        Stone1.setItemMeta(Stone1Meta);
        
        ItemStack Stone2 = new ItemStack(Material.SMOOTH_BRICK, 1, (short)1);
        ItemMeta Stone2Meta = Stone2.getItemMeta();
        Stone2Meta.setDisplayName("§6Pierre Moussue");
        Stone2Meta.setLore(Arrays.asList("§7Prix : §a2❒§8 ← §e1✪"));
        Stone2.setItemMeta(Stone2Meta);
        
        ItemStack Stone3 = new ItemStack(Material.SMOOTH_BRICK, 1, (short)3);
        ItemMeta Stone3Meta = Stone3.getItemMeta();
        Stone3Meta.setDisplayName("§6Pierre Taillée");
        Stone3Meta.setLore(Arrays.asList("§7Prix : §a1❒§8 ← §e1✪"));
        Stone3.setItemMeta(Stone3Meta);

        ItemStack Mossy = new ItemStack(Material.MOSSY_COBBLESTONE);
        ItemMeta MossyMeta = Mossy.getItemMeta();
        MossyMeta.setDisplayName("§6Mossy-Cobblestone");
        MossyMeta.setLore(Arrays.asList("§7Prix : §a2❒§8 ← §e1✪"));
        Mossy.setItemMeta(MossyMeta);
        
        // Slots 10 to 16 fill the second row, and 19 to 25 the third, leaving the first and fourth
        // rows and the edge columns empty.
        inv.setItem(10, Obsidian);
        inv.setItem(11, Sponge);
        inv.setItem(12, Ice);
        inv.setItem(13, IcePlus);
        inv.setItem(14, Prismarin);
        inv.setItem(15, Prismarin1);
        inv.setItem(16, Prismarin2);
        
        inv.setItem(19, Lantern);
        inv.setItem(20, Clay);
        inv.setItem(21, Sable);
        
        inv.setItem(22, Stone1);
        inv.setItem(23, Stone2);
        inv.setItem(24, Stone3);
        inv.setItem(25, Mossy);

        p.openInventory(inv);
    }
/**
 * Runs for every inventory click on the server and returns at once unless the clicked menu is the
 * job menu.
 */
@EventHandler
    private void onInventoryClickMaire(InventoryClickEvent e){
        // Color codes are stripped first, because openGUIMaire prefixes its title with a dark-gray
        // code that a plain comparison would not match.
        if(!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("[Maire] - Choix du métier")){
            return;
        }
        Player p = (Player) e.getWhoClicked();
        // Cancelling stops the player from taking or placing items in the menu.
        e.setCancelled(true);
        // A click on a real item with meta reopens the menu. That replaces the open view with a
        // new copy rather than acting on the chosen job.
        if(e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR
                && e.getCurrentItem().hasItemMeta()){
            e.setCancelled(true);
            openGUIMaire(p);
            return;
        }
        // Clicking an empty slot, air, or an item without meta closes the menu.
        p.closeInventory();
    }
    
    public void openGUIForger(Player p, int size, ItemStack item){
        // size is a row count, so the slot count is always a multiple of nine. The enchant options
        // need at least three rows (27 slots).
        Inventory inv = Bukkit.createInventory(null, size*9, ChatColor.DARK_GRAY + "[Enclume] - Forger !");

        ItemStack Materials = new ItemStack(Material.PAPER);
        ItemMeta MaterialsMeta = Materials.getItemMeta();
        MaterialsMeta.setDisplayName("§6Matériaux :");
        MaterialsMeta.setLore(Arrays.asList("test"));
        Materials.setItemMeta(MaterialsMeta);
        
        ItemStack Forge = new ItemStack(Material.EMERALD);
        ItemMeta ForgeMeta = Forge.getItemMeta();
        ForgeMeta.setDisplayName("§6Forger");
        ForgeMeta.setLore(Arrays.asList("§7➤ Clique pour Forger "," ", "§cATTENTION, Si vous fermer cet", "§c inventaire trop vite, vous", "§c pourriez perdre votre Item."));
        Forge.setItemMeta(ForgeMeta);
        
        // The same pane is used for both arrow items; only the display names "<" and ">" tell them
        // apart.
        ItemStack RightArrow = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)15);
        ItemMeta RightArrowMeta = RightArrow.getItemMeta();
        RightArrowMeta.setDisplayName("§e > ");
        RightArrow.setItemMeta(RightArrowMeta);
        
        ItemStack LeftArrow = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)15);
        ItemMeta LeftArrowMeta = LeftArrow.getItemMeta();
        LeftArrowMeta.setDisplayName("§e < ");
        LeftArrow.setItemMeta(LeftArrowMeta);
        
        // The accepted-tool list is display text only; nothing in the shown code checks the item
        // against it.
        ItemStack Accepted = new ItemStack(Material.BOOK);
        ItemMeta AcceptedMeta = Accepted.getItemMeta();
        AcceptedMeta.setDisplayName("§6Outils Acceptés :");
        AcceptedMeta.setLore(Arrays.asList("§7 -Epées", "§7 -Pelles", "§7 -Houes", "§7 -Pioches", "§7 -Haches", "§7 -Arcs"));
        Accepted.setItemMeta(AcceptedMeta);
        
        ItemStack Fire = new ItemStack(Material.BLAZE_POWDER);
        ItemMeta FireMeta = Fire.getItemMeta();
        FireMeta.setDisplayName("§bAura de Feu");
        // Lines like this keep their "-" display part only, so checkList returns no entries for
        // them and addEnchant does nothing.
        FireMeta.setLore(Arrays.asList("§8 Nécessite :","§7  -32 Blés","§7  -32 Bois","§7  -32 Charbon"));
        Fire.setItemMeta(FireMeta);
        
        ItemStack Tranchant = new ItemStack(Material.FLINT);
        ItemMeta TranchantMeta = Tranchant.getItemMeta();
        TranchantMeta.setDisplayName("§bTranchant");
        TranchantMeta.setLore(Arrays.asList("§8 Nécessite :","§7  -12 Fers","§7  -2 Diamants","§7  -16 Bois"));
        Tranchant.setItemMeta(TranchantMeta);
        
        ItemStack Chatiment = new ItemStack(Material.SKULL_ITEM, 1, (short)2);
        ItemMeta ChatimentMeta = Chatiment.getItemMeta();
        ChatimentMeta.setDisplayName("§bChâtiment");
        ChatimentMeta.setLore(Arrays.asList("§8 Nécessite :","§7  -16 Carottes","§7  -24 Viandes de Zombie","§7  -6 Patates"));
        Chatiment.setItemMeta(ChatimentMeta);
        
        ItemStack Spider = new ItemStack(Material.SPIDER_EYE);
        ItemMeta SpiderMeta = Spider.getItemMeta();
        SpiderMeta.setDisplayName("§bFléau des arthropodes");
        SpiderMeta.setLore(Arrays.asList("§8 Nécessite :","§7  -16 Fils"));
        Spider.setItemMeta(SpiderMeta);
        
        ItemStack Recul = new ItemStack(Material.SLIME_BALL);
        ItemMeta ReculMeta = Recul.getItemMeta();
        ReculMeta.setDisplayName("§bRecul");
        ReculMeta.setLore(Arrays.asList("§8 Nécessite :","§7  -16 Os","§7  -16 Fers","§7  -16 Bois"));
        Recul.setItemMeta(ReculMeta);
        
        ItemStack Butin = new ItemStack(Material.SKULL_ITEM, 1, (short)1);
        ItemMeta ButinMeta = Butin.getItemMeta();
        ButinMeta.setDisplayName("§bButin §d(Armes)");
        ButinMeta.setLore(Arrays.asList("§8 Nécessite :","§7  -32 Ores","§7  -16 Carottes","§7  -1 Diamant"));
        Butin.setItemMeta(ButinMeta);
        
        ItemStack Solidité = new ItemStack(Material.LEATHER);
        ItemMeta SoliditéMeta = Solidité.getItemMeta();
        SoliditéMeta.setDisplayName("§bSolidité");
        SoliditéMeta.setLore(Arrays.asList("§8 Nécessite :","§7  -32 Fers","§7  -32 Bois","§7  -1 Diamant"));
        Solidité.setItemMeta(SoliditéMeta);
        
        ItemStack Efficacity = new ItemStack(Material.REDSTONE);
        ItemMeta EfficacityMeta = Efficacity.getItemMeta();
        EfficacityMeta.setDisplayName("§bEfficacité §d(Outils)");
        EfficacityMeta.setLore(Arrays.asList("§8 Nécessite :","§7  -32 Redstones","§7  -32 Bois","§7  -1 Diamant"));
        Efficacity.setItemMeta(EfficacityMeta);
        
        ItemStack Soie = new ItemStack(Material.YELLOW_FLOWER);
        ItemMeta SoieMeta = Soie.getItemMeta();
        SoieMeta.setDisplayName("§bToucher de Soie §d(Outils)");
        SoieMeta.setLore(Arrays.asList("§8 Nécessite :","§7  -32 Redstones","§7  -32 Bois","§7  -1 Diamant"));
        Soie.setItemMeta(SoieMeta);
        
        ItemStack Fortune = new ItemStack(Material.DIAMOND);
        ItemMeta FortuneMeta = Fortune.getItemMeta();
        FortuneMeta.setDisplayName("§bFortune §d(Outils)");
        FortuneMeta.setLore(Arrays.asList("§8 Nécessite :","§7  -32 Redstones","§7  -32 Bois","§7  -1 Diamant"));
        Fortune.setItemMeta(FortuneMeta);
        
        ItemStack Vitesse = new ItemStack(Material.FEATHER);
        ItemMeta VitesseMeta = Vitesse.getItemMeta();
        VitesseMeta.setDisplayName("§bVitesse");
        VitesseMeta.setLore(Arrays.asList("§8 Nécessite :","§7  -32 Redstones","§7  -32 Bois","§7  -1 Diamant"));
        Vitesse.setItemMeta(VitesseMeta);
        
        ItemStack Vie = new ItemStack(Material.GOLDEN_APPLE);
        ItemMeta VieMeta = Vie.getItemMeta();
        VieMeta.setDisplayName("§b+3§c❤§b (de Vie)");
        VieMeta.setLore(Arrays.asList("§8 Nécessite :","§7  -32 Redstones","§7  -32 Bois","§7  -1 Diamant"));
        Vie.setItemMeta(VieMeta);
        
        ItemStack Knockback = new ItemStack(Material.BRICK);
        ItemMeta KnockbackMeta = Knockback.getItemMeta();
        KnockbackMeta.setDisplayName("§b+25% de Chance à Résister au Recul");
        KnockbackMeta.setLore(Arrays.asList("§8 Nécessite :","§7  -32 Redstones","§7  -32 Bois","§7  -1 Diamant"));
        Knockback.setItemMeta(KnockbackMeta);
        
        ItemStack Attack = new ItemStack(Material.NETHER_STAR);
        ItemMeta AttackMeta = Attack.getItemMeta();
        AttackMeta.setDisplayName("§b+2 Attack Damage");
        AttackMeta.setLore(Arrays.asList("§8 Nécessite :","§7  -32 Redstones","§7  -32 Bois","§7  -1 Diamant"));
        Attack.setItemMeta(AttackMeta);
        
        ItemStack Puissance = new ItemStack(Material.SNOW_BALL);
        ItemMeta PuissanceMeta = Puissance.getItemMeta();
        PuissanceMeta.setDisplayName("§bPuissance §d(Arcs)");
        PuissanceMeta.setLore(Arrays.asList("§8 Nécessite :","§7  -32 Redstones","§7  -32 Bois","§7  -1 Diamant"));
        Puissance.setItemMeta(PuissanceMeta);

        ItemStack Frappe = new ItemStack(Material.ENDER_PEARL);
        ItemMeta FrappeMeta = Frappe.getItemMeta();
        FrappeMeta.setDisplayName("§bFrappe §d(Arcs)");
        FrappeMeta.setLore(Arrays.asList("§8 Nécessite :","§7  -32 Redstones","§7  -32 Bois","§7  -1 Diamant"));
        Frappe.setItemMeta(FrappeMeta);

        ItemStack Flame = new ItemStack(Material.FIREBALL);
        ItemMeta FlameMeta = Flame.getItemMeta();
        FlameMeta.setDisplayName("§bFlame §d(Arcs)");
        FlameMeta.setLore(Arrays.asList("§8 Nécessite :","§7  -32 Redstones","§7  -32 Bois","§7  -1 Diamant"));
        Flame.setItemMeta(FlameMeta);
        
        ItemStack Infinity = new ItemStack(Material.ARROW);
        ItemMeta InfinityMeta = Infinity.getItemMeta();
        InfinityMeta.setDisplayName("§bInfinity §d(Arcs)");
        // Only this option follows the recipe format: after the display text, each line carries ",
        // MATERIAL, amount" and the last line carries ", ENCHANT_NAME, level". The names must
        // match Material and Enchantment constants exactly, or parsing in addEnchant throws.
        InfinityMeta.setLore(Arrays.asList("§8 Nécessite :","§7  -32 Redstones, REDSTONE, 32","§7  -32 Bois, LOG, 32","§7  -1 Diamant, DIAMOND, 1", "§a-Flèche Infinis I, ARROW_INFINITE, 1"));
        Infinity.setItemMeta(InfinityMeta);
        
        
        // Top row layout: book at 0, ">" panes at 1 to 3, the player's item at 4, "<" panes at 5
        // and 6, paper at 7, forge button at 8. The arrows point inward at slot 4.
        inv.setItem(7, Materials);
        inv.setItem(8, Forge);
        inv.setItem(1,RightArrow);
        inv.setItem(2,RightArrow);
        inv.setItem(3,RightArrow);
        inv.setItem(5,LeftArrow);
        inv.setItem(6,LeftArrow);
        // Slot 0 holds the book that lists accepted tools; it is set last among the top-row items,
        // but the order does not matter because each slot is distinct.
        inv.setItem(0,Accepted);
        
        // With fewer than three rows, slot 4 stays empty and no enchant options are shown.
        if(size >= 3){
            inv.setItem(4, item);
            inv.setItem(9, Fire);
            inv.setItem(10, Tranchant);
            inv.setItem(11, Chatiment);
            inv.setItem(12, Spider);
            inv.setItem(13, Recul);
            inv.setItem(14, Butin);
            inv.setItem(15, Solidité);
            inv.setItem(16, Efficacity);
            inv.setItem(17, Soie);
            inv.setItem(18, Fortune);
            inv.setItem(19, Vitesse);
            inv.setItem(20, Vie);
            inv.setItem(21, Knockback);
            inv.setItem(22, Attack);
            inv.setItem(23, Puissance);
            inv.setItem(24, Frappe);
            inv.setItem(25, Flame);
            inv.setItem(26, Infinity);
        }
        
        p.openInventory(inv);
    }
}
