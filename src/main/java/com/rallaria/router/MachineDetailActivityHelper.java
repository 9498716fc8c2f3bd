/*
 * Route helper for key "machine_detai", the exact literal AptRouterInitializer maps to
 * MachineDetailActivity, with one int extra "machine_id".
 */
package com.rallaria.router;

/**
 * 设备详情
 */
public class MachineDetailActivityHelper extends ActivityHelper {
    public MachineDetailActivityHelper() {
        super("machine_detai");
    }

    /**
     * 设备id
     */
    public MachineDetailActivityHelper withMachineId(int machineId) {
        this.put("machine_id", machineId);
        return this;
    }
}
