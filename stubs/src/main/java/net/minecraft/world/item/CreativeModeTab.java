// Stand-in for Minecraft's creative tab.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.resources.ResourceKey;

public final class CreativeModeTab {
    private final ResourceKey<CreativeModeTab> key;

    public CreativeModeTab(ResourceKey<CreativeModeTab> key) {
        this.key = key;
    }

    public List<ItemStack> buildContents() {
        List<ItemStack> contents = new ArrayList<>();
        // Filled only by modifyOutputEvent listeners, with none of the tab's own items.
        CreativeModeTabEvents.modifyOutputEvent(key).invoker().modifyOutput(item -> contents.add(new ItemStack(item)));
        return contents;
    }

    public interface Output {
        void accept(ItemLike item);
    }
}
