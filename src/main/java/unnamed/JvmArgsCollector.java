/*
 * Supplies a one-line summary of the running JVM's -X launch options when called as a Callable. It
 * reads them from the runtime management bean; the stored report is not used by the shown code.
 */
package unnamed;

import java.lang.management.ManagementFactory;
import java.util.List;
import java.util.concurrent.Callable;

class JvmArgsCollector implements Callable {
	final ErrorReport owner;

	JvmArgsCollector(ErrorReport report) {
		this.owner = report;
	}

	public String getJvmArgsSummary() {
		List<String> inputArguments = ManagementFactory.getRuntimeMXBean().getInputArguments();
		int count = 0;
		StringBuilder builder = new StringBuilder();
		for (String argument : inputArguments) {
			if (!argument.startsWith("-X"))
				continue;
			// The post-increment adds a space before every kept argument except the first. For
			// -Xmx2G, -server, -Xms1G the result is "2 total; -Xmx2G -Xms1G".
			if (count++ > 0) {
				builder.append(" ");
			}
			builder.append(argument);
		}
		return String.format("%d total; %s", count, builder.toString());
	}

	@Override
	public Object call() {
		return this.getJvmArgsSummary();
	}
}
