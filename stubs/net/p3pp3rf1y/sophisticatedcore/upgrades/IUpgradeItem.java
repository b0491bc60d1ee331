// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.List;

public interface IUpgradeItem {
    List<UpgradeConflictDefinition> getUpgradeConflicts();

    class UpgradeConflictDefinition {
    }
}
