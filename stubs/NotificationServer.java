/*
 * Stand-in for the notification server that the extension polls, which can't be had here.
 * java -cp target/classes NotificationServer PORT FILE
 * FILE holds one notification a line: id<TAB>title<TAB>body. On the loopback address at PORT, for each
 * connection it reads one id line and answers one JSON line with that id's notifications not yet
 * delivered, which then count as delivered, or {"ret":1} for an id that FILE never names.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationServer {

	public static void main(String[] args) throws IOException {
		Map<String, List<String>> pending = new HashMap<String, List<String>>();
		for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
			String[] fields = line.split("\t", 3);
			if (fields.length == 3) {
				pending.computeIfAbsent(fields[0], id -> new ArrayList<String>())
						.add("{\"title\":" + quote(fields[1]) + ",\"body\":" + quote(fields[2]) + "}");
			}
		}
		try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress())) {
			System.out.println("listening on " + server.getLocalSocketAddress());
			while (true) {
				try (Socket socket = server.accept()) {
					String id = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
					List<String> notifications = pending.get(id);
					String answer = "{\"ret\":1}";
					if (notifications != null) {
						answer = "{\"ret\":0,\"notifications\":[" + String.join(",", notifications) + "]}";
						notifications.clear();
					}
					new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true).println(answer);
					System.out.println(id + " -> " + answer);
				}
			}
		}
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
