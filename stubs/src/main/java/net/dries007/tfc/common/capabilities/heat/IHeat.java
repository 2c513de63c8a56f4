// Stand-in for TFC's IHeat: an item stack's temperature.
package net.dries007.tfc.common.capabilities.heat;

public interface IHeat {
    float getTemperature();

    void setTemperature(float temperature);
}
