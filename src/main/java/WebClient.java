/*
 * Boots a MIDlet browser and decides which screen is shown whenever the platform starts or resumes
 * it. The first start gets the display and builds a core `ao` object. It then runs static setup on
 * `ai`, builds and shows the browser screen `a`, and passes a flag read through `ai` to both the
 * browser and core. Later starts after a pause bring back the browser, the current screen or core,
 * depending on `restoreBrowser` and `browser.b`. Fixed string tables hold the UI text, and static
 * fields expose this MIDlet and its core object.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class WebClient extends MIDlet {
	public Display display = null;

	/**
	 * Set by pauseApp and cleared at the end of the resume branch in startApp, so only the first
	 * start after a pause takes that branch.
	 */
	private boolean paused = false;
	/**
	 * Cleared before setup is attempted, so a setup that throws is not retried on a later start.
	 */
	private boolean firstRun = true;

	/**
	 * Read only on resume: when true, the browser is preferred only if its `b` flag is set,
	 * otherwise another screen may be kept.
	 */
	public boolean restoreBrowser = false;
	public boolean showBrowser = false;

	/**
	 * Stays null if the `ao` constructor throws, which is why the finally block and destroyApp
	 * test it.
	 */
	public static ao core = null;

	public a browser = null;

	/**
	 * Assigned in the constructor, so it is set before the platform calls startApp.
	 */
	public static WebClient instance = null;

	/**
	 * Entries are positional: repeated words such as "前进" and empty strings hold their own slots,
	 * so removing or reordering an entry shifts every later index.
	 */
	public static final String[] mainMenu = { "打开", "导航", "工具", "手机", "设置",
			"退出", "主页", "网址", "快捷搜索", "书签", "搜索", "地盘", "帮助", "刷新", "后退",
			"前进", "目标另存", "系统设置", "显示设置", "网络设置", "浏览器设置", "前进", "后退", "窗口",
			"下一个", "上一个", "新建窗口", "关闭窗口", "后台", "新窗口", "打开", "加入书签", "刷新",
			"发送短信", "个人设置", "复制", "选中文字", "选中链接", "当前屏幕", "文件浏览", "文件",
			"下载管理", "目标另存", "快捷键", "恢复默认", "清除记录", "查找", "图片浏览", "页面内容",
			"存到网盘", "拨打电话", "界面主题", "切换", "横屏切换", "检查联网", "后台运行",
			"关闭其它", "保存图片", "关闭", "历史", "快捷菜单", "字体大小", "大字体", "中字体",
			"小字体", "", "定时刷新", "发送网址" };

	public static final String[] commonLabels = { "菜单", "取消", "保存", "前进",
			"后退", "确定", "", "返回", "切换", "选择", "搜索" };

	public static final String[] dialogLabels = { "确定", "取消", "清空", "粘贴",
			"输入历史" };

	public static final String[] quickLinks = { "火速浏览↘ ", "梦想剧场↘ ",
			"一帘幽梦↘ ", "打开页面 ", "等待刷新", "", "", "", "", "", "", "", "", "",
			"" };

	public static final String[] errorMessages = { "JAVA程序运行产生异常",
			"", "", "", "内存不足,请清除缓存,或关闭无用窗口", "RMS 使用空间不足" };

	public static final String[] errorPageLabels = { "页面加载错误", "错误代码：",
			"响应代码: ", " *请检查网络配置是否正确", " *此站点暂不可用或者太忙", "请尝试下面操作：",
			"后退", "重试", "检查网络", "搜索试试" };

	public static final String[] settingsLabels = { "字体大小", "小", "中", "大",
			"图片质量", "无图", "微缩", "低彩", "标准", "全彩", "网络方式", "移动梦网", "直联互联网",
			"缓存页数", "文字分段", "下载分段", "自带浏览器", "断点续传", "预读类型", "关", "开", "",
			"平滑滚动", "全屏浏览", "系统设置", "保存成功", "二次连接", "保存登陆信息", "自动登录",
			"浏览器类型", "User-Agent", "WAP压缩中转", "浏览器", "页面优化", "折叠模式", "不使用分段",
			"不使用", "UA类型", "影子连接(索爱非触摸屏系列建议打开此项)", "背景灯设置", "横屏设置", "左横屏",
			"右横屏", "滚动条设置", "不设置", "代理服务器设置", "默认代理", "弹出资讯", "不接收", "接收",
			"智能匹配" };

	public static final String[] messages = { "Button", "Reset", "创建网址",
			"百度一下", "", "请选择", "网络正常", "网络连接错误，请联系您的服务提供商查询网络设置。", "建议退出XBROWSER并重新初始化,",
			"书签", "历史", "更多", "空键值", "提示:可用存储空间少,请及时清理磁盘数据!", "", "", "", "",
			"\"确定\"将调用内置浏览器进行下载;注意nokia s40三版手机需要退出程序后点击链接下载.", "未命名",
			"请输入关键字", "流量统计", "", "手机号码", "消息内容", "发送", "推荐好友",
			"XBROWSER手机浏览器让手机变电脑!WWW站和WAP站飞速畅游,音乐,图片,网页轻松下载,邮箱功能让您收发自如，强荐!!在wap.xbrowser.example下载.",
			"短信发送", "提示", "您即将离开网络世界?", "象素", "提示", "复制失败", "剪贴板内容为空!",
			"剪贴板", "确定", "修改", "删除", "删除全部", "返回", "注册", "页面属性",
			"页面URL", "链接URL", "图片URL", "可用内存", "总共内存", "操作成功!", "确认进行此操作?",
			"操作失败!", "浏览...", "无输入记录!", "页面URL:", "焦点图片URL:", "焦点链接URL:",
			"页面标题:", "图片数量:", "对象数量:", "总内存:", "可用内存:", "上传", "下载", "页面缓存",
			"输入历史", "访问历史", "访问流量", "COOKIES", "清除成功!", "编辑", "错误",
			"搜索引擎", "窗口个数限制为",
			"“确定”将调用内置浏览器进行下载，即时安装；按确定继续，nokia s40手机需要退出程序后下载.“取消”将使用断点续传进行下载，不能即时安装",
			"嗨，我在玩XBROWSER浏览器，上网读新闻、看小说、下载音乐视频，又快又省流量，推荐你也用一下http://wap.xbrowser.example",
			"原图", "适应屏幕", "文件名", "安装", "打开", "保存", "取消",
			": 调用自带浏览器下载安装", ": 调用自带浏览器下载并打开文件", ": 用XBROWSER下载文件并保存到手机上",
			"小提示", "", "", "预览: 可直接查看文件内容", ": 不推荐选择,仅供高级用户使用",
			"(推荐)", "(不推荐)", "请输入刷新间隔(秒)", "刷新时间间隔不能少于30或大于999",
			"确定恢复XBROWSER原始设置并删除所有用户数据？", "默认1键浏览大图", "复制成功",
			"复制失败,复制内容过多", "粘贴失败,粘贴内容过多", "切换为无图模式", "切换为标准模式",
			"请输入内容" };

	public static final String[] bookmarkLabels = { "书签", "菜单", "返回", "打开",
			"新增", "新增书签", "新增目录", "管理", "编辑", "上移", "下移", "移至目录", "同步管理",
			"删除", "删除全部", "导出", "导入", "新增书签", "目录", "标题", "路径", "保存",
			"修改书签", "修改目录", "确定", "确定删除书签?", "目录", "/", "确定删除所有书签?",
			"输入内容不完整,请填写完整后继续!", "书签同步", "后台打开", "同名书签已存在,是否要覆盖原有书签?" };

	public static final String[] keyLabels = { "恢复默认", "空键值", "该快捷键不能修改!",
			"保存成功!" };

	public static final String[] updateLabels = { "检查更新", "查看详情",
			"服务器繁忙，请稍候更新！", "升级包下载地址(用自带浏览器直接下载):", "",
			"下载引导安装地址", "客户端升级" };

	public static final String[] omaLabels = { "OMA Download",
			"确定通过oma协议下载文件?", "Type", "Name", "Size", "Vendor", "ObjectURI",
			"InstallNotifyURI", "NextURI", "InstallParam",
			"OMA 描述错误，OjbectURI 不存在" };

	public static final String[] fileLabels = { "文件系统", "返回", "菜单", "打开",
			"删除", "复制", "粘贴", "重命名", "操作", "属性", "位置", "大小", "修改时间", "可读",
			"可写", "隐藏", "名字", "复制成功,选择文件夹粘贴.", "请先复制文件!", "选择目录", "退出",
			"选择文件", "文件操作失败!", "下载", "文件名", "请输入文件名", "保存路径", "请选择目录",
			"保存", "*请检查文件名是否过长", "*请检查文件名是否包含特殊字符", "文件已经存在,如果要保存,请先修改文件名!",
			"创建文件失败：", "建议修改文件浏览权限.", "请尝试其他目录",
			"因手机限制，XBROWSER将此文件改名下载；", "进入存储卡或多媒体资料的下载目录，将文件中的“_”修改为“.”即可正常安装。",
			"成功添加下载任务", "文件下载成功", "该文件不支持断点续传,暂停后将重新下载,是否继续?",
			"正在下载文件,您确定要退出吗?", "图像", "音乐", "铃声", "照片", "视频" };

	public static final String[] downloadLabels = { "窗口切换", "退出管理",
			"下载管理", "暂停下载", "继续下载", "重新下载", "删除任务", "等待", "暂停", "完成",
			"错误", "删除源文件", "已经下载任务", "正在下载任务", "", "详细信息", "保存路径",
			"文件大小", "已经下载", "速度", "文件浏览", "支持断点续传", "删除全部", "创建文件失败",
			"上传", "磁盘空间不足", "剩余", "新建下载", "正在下载", "已下载", "全部开始",
			"全部暂停" };

	public static final String[] themeNames = { "界面主题", "黑色诱惑", "粉红佳人",
			"经典主题", "夜间模式" };

	public static final String[] startupLabels = { "初始化", " XBROWSER ",
			" 配置数据", " 动态数据", " 检查更新", " 更新数据中", " 进入XBROWSER", " 取消操作中",
			" 测试网络", " 欢迎使用XBROWSER ", " 启动中 ", " 测试网络完毕", "", "", "", "",
			"联网失败", "建议联系本地运营商开通数据业务套餐", "移动卡: ", "联通卡: ", "电信卡：",
			"tel:10086", "tel:10010", "tel:10000", "点此拨号", "点此进入主页" };

	public static final String[] inputLabels = { "确定", "新窗口打开", "符号/粘贴(*)",
			"清空", "返回", "删除" };

	public static final String[] shortcutLabels = { "进入主页", "快速前进",
			"快速后退", "立刻刷新", "新建窗口", "切换窗口", "打开书签", "新建窗口", "加入书签" };

	public WebClient() {
		instance = this;
	}

	// startup
	protected void startApp() {
		if (firstRun) {
			firstRun = false;
			try {
				display = Display.getDisplay(this);
				core = new ao(this);

				// The `ai` setup calls run after core exists and before the browser is built,
				// because the third call takes a value derived from core.
				ai.g();
				ai.f();
				ai.a(this, ai.a(core));

				browser = new a(this);

				// The browser becomes the current screen before `b(1)` is called on it.
				display.setCurrent(browser);
				browser.b(1);

				// One value feeds three places: showBrowser, `browser.a_9` and `core.a`.
				boolean enabled = ai.a(ao.j_5);
				showBrowser = browser.a_9 = enabled;

				core.e();
				core.a(enabled);
			} catch (Throwable e) {
				// Any Throwable during setup, including errors, falls back to showing core instead
				// of the browser.
				display.setCurrent(core);
			} finally {
				// Runs `core.b()` whether setup finished or failed part way, as long as the `ao`
				// object was constructed.
				if (core != null) {
					core.b();
				}
			}
		} else if (paused) {
			if (restoreBrowser) {
				// The three cases are tried in order: the browser if its `b` flag is true, then
				// any current screen that is not the browser, and core last.
				if (browser != null && browser.b) {
					display.setCurrent(browser);
				} else if (display.getCurrent() != null
						&& !(display.getCurrent() instanceof a)) {
					// Sets the current screen again so it is shown once more on resume.
					display.setCurrent(display.getCurrent());
				} else {
					display.setCurrent(core);
				}
			} else {
				// When the browser was never created, the display is left as it was.
				if (browser != null) {
					display.setCurrent(browser);
				}
			}

			paused = false;
		} else {
			// Reached on a start that is neither the first nor after a pause, where core is always
			// shown.
			display.setCurrent(core);
		}
	}

	// pause
	protected void pauseApp() {
		// Only records the pause; no resources are released here.
		paused = true;
	}

	// terminate
	protected void destroyApp(boolean unconditional) {
		// core is still null when first-time setup failed before the ao constructor returned.
		if (core != null) {
			// Runs `core.r()` whatever the value of `unconditional`.
			core.r();
		}
	}

}
