// Stand-in for Curios's top.theillusivec4.curios.api.type.data.ISlotData.
package top.theillusivec4.curios.api.type.data;

public interface ISlotData {
    ISlotData addCosmetic(boolean addCosmetic);
}
